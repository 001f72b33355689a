/*
 * Holds one recorded event of a stage: when it happened, its type text and the id of its stage,
 * mapped column for column onto the action table.
 */
package ec.edu.ups.interactive.worlds.database.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One press or event during a stage, with its time and the stage it belongs to.
 */
@Entity(tableName = "action")
public class Action {

    /**
     * The constructor leaves this at 0. With autoGenerate, Room treats 0 as unset and SQLite
     * assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long time;
    private String type;
    private long stageId;

    public Action(long time, String type, long stageId) {
        this.time = time;
        this.type = type;
        this.stageId = stageId;
    }

    public long getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public long getStageId() {
        return stageId;
    }
}
