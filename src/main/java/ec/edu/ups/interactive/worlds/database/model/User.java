/*
 * Maps one row of the user table: a child's name and age, the number and intervention values, and
 * state. MainActivity sets state to true for every child it registers, with number 0 and a null
 * intervention.
 */
package ec.edu.ups.interactive.worlds.database.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * A child registered in the app. state tells whether the child is active.
 */
@Entity(tableName = "user")
public class User {

    /**
     * Stays 0 until an insert assigns a value. setId lets code copy the generated id back onto the
     * object.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String name;
    private int age;
    private int number;
    private String intervention;
    private boolean state;

    public User(String name, int age, int number, String intervention, boolean state) {
        this.name = name;
        this.age = age;
        this.number = number;
        this.intervention = intervention;
        this.state = state;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public int getNumber() {
        return number;
    }

    public String getIntervention() {
        return intervention;
    }

    public boolean isState() {
        return state;
    }
}
