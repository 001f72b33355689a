/*
 * Declares the database that stores users, stages and actions at schema version 1, with one
 * accessor per DAO. The class is abstract: AppDatabase_Impl supplies the tables and the DAO
 * instances, so a change to the entity list must be mirrored there.
 */
package ec.edu.ups.interactive.worlds.database.controller;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import ec.edu.ups.interactive.worlds.database.business.ActionDao;
import ec.edu.ups.interactive.worlds.database.business.StageDao;
import ec.edu.ups.interactive.worlds.database.business.UserDao;
import ec.edu.ups.interactive.worlds.database.model.Action;
import ec.edu.ups.interactive.worlds.database.model.Stage;
import ec.edu.ups.interactive.worlds.database.model.User;

/**
 * The app's database. Room.databaseBuilder finds AppDatabase_Impl beside this class by name.
 */
@Database(entities = {User.class, Stage.class, Action.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    public abstract UserDao userDao();

    public abstract StageDao stageDao();

    public abstract ActionDao actionDao();
}
