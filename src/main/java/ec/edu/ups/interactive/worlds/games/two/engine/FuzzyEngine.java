/*
 * Runs a fuzzy inference system from the rules.fcl asset. Each call to getValues loads and parses
 * the file again, feeds the same separation value to all four inputs, evaluates, logs the weight
 * output and returns the velocity output. A system that fails to load, or any exception, yields 0.
 */
package ec.edu.ups.interactive.worlds.games.two.engine;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;

import net.sourceforge.jFuzzyLogic.FIS;
import net.sourceforge.jFuzzyLogic.rule.Variable;

public class FuzzyEngine {
    Context context;

    public FuzzyEngine(Context context) {
        this.context = context;
    }

    public double getValues(int separation) {
        try {
            InputStream inputStream = context.getAssets().open("rules.fcl");
            FIS fis = FIS.load(inputStream, true);
            inputStream.close();

            if (fis == null) {
                System.err.println("Can't load file: '" + inputStream + "'");

                return 0;
            }

            // Set inputs
            fis.setVariable("diamonds", separation);
            fis.setVariable("obstacles", separation);
            fis.setVariable("rays", separation);
            fis.setVariable("bombs", separation);

            // Evaluate
            fis.evaluate();

            // Parameter
            Variable velocityEngine = fis.getVariable("velocity");
            Variable obstacleDisplacement = fis.getVariable("displacement");

            // Results
            double velocity = velocityEngine.getValue();
            obstacleDisplacement.getValue();
            Log.i(" INTERACTIVE_WORLDS ", "Output weight is:" + fis.getVariable("weight").getValue());

            return velocity;

        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }
}
