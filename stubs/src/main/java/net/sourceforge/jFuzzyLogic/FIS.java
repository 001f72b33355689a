// Stand-in for the FCL fuzzy-logic library's FIS class; hands the work to jfuzzylite.
package net.sourceforge.jFuzzyLogic;

import com.fuzzylite.Engine;
import com.fuzzylite.imex.FclImporter;

import net.sourceforge.jFuzzyLogic.rule.Variable;

import java.io.InputStream;
import java.util.Scanner;

public class FIS {
    private final Engine engine;

    private FIS(Engine engine) {
        this.engine = engine;
    }

    /** Returns null when the text is not FCL that yields a ready engine. */
    public static FIS load(InputStream inputStream, boolean verbose) {
        // The verbose flag is never read here, while jFuzzyLogic uses it to print parse messages.
        try {
            String text = new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next();
            Engine engine = new FclImporter().fromString(text);
            return engine.isReady() ? new FIS(engine) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public void setVariable(String name, double value) {
        engine.getInputVariable(name).setValue(value);
    }

    public void evaluate() {
        engine.process();
    }

    public Variable getVariable(String name) {
        return new Variable(engine.hasInputVariable(name)
                ? engine.getInputVariable(name) : engine.getOutputVariable(name));
    }
}
