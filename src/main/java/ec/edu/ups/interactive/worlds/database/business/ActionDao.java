package ec.edu.ups.interactive.worlds.database.business;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;

import ec.edu.ups.interactive.worlds.database.model.Action;

/**
 * Each insert runs in its own transaction. An id of 0 asks for a generated key.
 */
@Dao
public interface ActionDao {

    /**
     * Inserts the action
     * @param action action model to be inserted
     */
    @Insert
    void insert(Action action);


}
