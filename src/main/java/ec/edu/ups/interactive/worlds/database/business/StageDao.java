package ec.edu.ups.interactive.worlds.database.business;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import ec.edu.ups.interactive.worlds.database.model.Stage;

@Dao
public interface StageDao {

    /**
     * Inserts the stage and returns an id
     * @param stage stage model to be inserted
     * @return the row id of the inserted stage
     */
    @Insert
    long insert(Stage stage);

    /**
     * Updates the stage
     * @param stage stage model to be updated
     */
    @Update
    void update(Stage stage);

    /**
     * Get a single stage model from the ID
     * @param id the ID of the Stage
     * @return The stage with that ID, or null
     */
    @Query("SELECT * FROM stage WHERE id == :id LIMIT 1")
    Stage findById(long id);

    /**
     * Booleans are compared as 1/0. When nothing matches, MAX yields NULL, no row equals it, and
     * the method returns null.
     */
    @Query("SELECT * FROM stage WHERE userId == :userId AND world ==:world AND level==:level AND complete==:complete AND score = (SELECT MAX(score) FROM stage  WHERE userId == :userId AND world ==:world AND level==:level AND complete==:complete LIMIT 1)")
    Stage findMaxScoreForUser(long userId, int world, int level, boolean complete);



}
