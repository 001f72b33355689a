package ec.edu.ups.interactive.worlds.database.business;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import ec.edu.ups.interactive.worlds.database.model.User;

import java.util.List;

/**
 * state is stored as 1/0, so true selects rows saved with 1.
 */
@Dao
public interface UserDao {

    /**
     * Gets all active or inactive users
     * @param state indicate if you are looking for active or inactive users
     * @return A list of user models
     */
    @Query("SELECT * FROM user WHERE state == :state")
    List<User> getAllUsers(boolean state);

    /**
     * Gets the names of all active or inactive users
     * @param state indicate if you are looking for active or inactive users
     * @return A list of user names
     */
    @Query("SELECT name FROM user WHERE state == :state")
    List<String> getAllNamesUsers(boolean state);

    /**
     * Gets a single user model from name
     * @param name The NAME of the User
     * @return User model sought
     */
    @Query("SELECT * FROM user WHERE name LIKE :name LIMIT 1")
    User findByName(String name);

    /**
     * Gets a single user model from id
     * @param id the ID of the User
     * @return User model sought
     */
    @Query("SELECT * FROM user WHERE id == :id LIMIT 1")
    User findById(long id);

    /**
     * Inserts users
     * @param users any number of User models
     */
    @Insert
    void insertAll(User... users);

}
