// Stand-in for the FCL fuzzy-logic library's rule.Variable class; hands the work to jfuzzylite.
package net.sourceforge.jFuzzyLogic.rule;

public class Variable {
    private final com.fuzzylite.variable.Variable variable;

    public Variable(com.fuzzylite.variable.Variable variable) {
        this.variable = variable;
    }

    public double getValue() {
        return variable.getValue();
    }
}
