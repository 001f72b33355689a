/*
 * Maps one row of the stage table. The constructor fixes when, where and for whom a level was
 * played, and the result and counters are filled in afterwards through the setters. Field names
 * are spelled exactly like the columns, underscores included, which is how Room pairs each field
 * with its column and accessor.
 */
package ec.edu.ups.interactive.worlds.database.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One play of a level: its result and the counts of presses and objects, for the child userId.
 */
@Entity(tableName = "stage")
public class Stage {

    /**
     * Stays 0 until an insert assigns a value. setId lets the caller keep the returned row id on
     * this object so that a later update targets the same row.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String date;
    private int world;
    private int level;
    /**
     * Stored as INTEGER, 1 for true and 0 for false.
     */
    private boolean complete;
    /**
     * A long, unlike the int counters; SQLite's INTEGER column holds 64-bit values, so it fits.
     */
    private long time;
    private int score;
    private int lives;
    /**
     * The counters start at 0 as Java field defaults because the constructor does not set them, so
     * a stage saved before any setter call stores zeros.
     */
    private int total_pulsations;
    private int pulsations_jumps;
    private int pulsations_up;
    private int pulsations_down;
    private int pulsations_weapon_1;
    private int pulsations_weapon_2;
    private int past_objects;
    private int dodged_objects;
    private int deleted_objects;
    /**
     * The id of the user row this play belongs to, matched by value only.
     */
    private long userId;

    /**
     * Takes only the identifying values. Room can also build objects from rows through this
     * constructor, pairing parameters with columns by name and setting the rest through the
     * setters.
     */
    public Stage(String date, int world, int level, boolean complete, long userId) {
        this.date = date;
        this.world = world;
        this.level = level;
        this.complete = complete;
        this.userId = userId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public int getWorld() {
        return world;
    }

    public int getLevel() {
        return level;
    }

    public boolean isComplete() {
        return complete;
    }

    /**
     * complete can change after construction, so a play can be stored first and marked finished
     * later.
     */
    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getLives() {
        return lives;
    }

    public void setLives(int lives) {
        this.lives = lives;
    }

    public int getTotal_pulsations() {
        return total_pulsations;
    }

    public void setTotal_pulsations(int total_pulsations) {
        this.total_pulsations = total_pulsations;
    }

    public int getPulsations_jumps() {
        return pulsations_jumps;
    }

    public void setPulsations_jumps(int pulsations_jumps) {
        this.pulsations_jumps = pulsations_jumps;
    }

    public int getPulsations_up() {
        return pulsations_up;
    }

    public void setPulsations_up(int pulsations_up) {
        this.pulsations_up = pulsations_up;
    }

    public int getPulsations_down() {
        return pulsations_down;
    }

    public void setPulsations_down(int pulsations_down) {
        this.pulsations_down = pulsations_down;
    }

    public int getPulsations_weapon_1() {
        return pulsations_weapon_1;
    }

    public void setPulsations_weapon_1(int pulsations_weapon_1) {
        this.pulsations_weapon_1 = pulsations_weapon_1;
    }

    public int getPulsations_weapon_2() {
        return pulsations_weapon_2;
    }

    public void setPulsations_weapon_2(int pulsations_weapon_2) {
        this.pulsations_weapon_2 = pulsations_weapon_2;
    }

    public int getPast_objects() {
        return past_objects;
    }

    public void setPast_objects(int past_objects) {
        this.past_objects = past_objects;
    }

    public int getDodged_objects() {
        return dodged_objects;
    }

    public void setDodged_objects(int dodged_objects) {
        this.dodged_objects = dodged_objects;
    }

    public int getDeleted_objects() {
        return deleted_objects;
    }

    public void setDeleted_objects(int deleted_objects) {
        this.deleted_objects = deleted_objects;
    }

    public long getUserId() {
        return userId;
    }
}
