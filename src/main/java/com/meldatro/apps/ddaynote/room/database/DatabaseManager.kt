/*
 * Builds one Room database for the app and hands it out. getInstance creates it, from the
 * application context, on the first call that has a context, and returns the same object after
 * that. Any call with a null context before that first build returns null. DateConverter lets Room
 * store Date fields as epoch milliseconds in a nullable long column, with null kept as null both
 * ways.
 */
package com.meldatro.apps.ddaynote.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.meldatro.apps.ddaynote.room.dao.GroupInfoDao
import com.meldatro.apps.ddaynote.room.dao.NoteInfoDao
import com.meldatro.apps.ddaynote.room.entity.GroupInfo
import java.util.Date
import model.NoteInfo

/**
 * The app's database. Groups 1 and 2 are made with it; 2 is the default group. The screens read
 * it on the main thread too, as the note card does when it binds.
 */
@Database(entities = [GroupInfo::class, NoteInfo::class], version = 1, exportSchema = false)
@TypeConverters(DatabaseManager.DateConverter::class)
abstract class DatabaseManager : RoomDatabase() {
    abstract fun groupInfoDao(): GroupInfoDao

    abstract fun noteInfoDao(): NoteInfoDao

    class DateConverter {
        @TypeConverter
        fun toDate(time: Long?): Date? = time?.let { Date(it) }

        @TypeConverter
        fun toTime(date: Date?): Long? = date?.time
    }

    companion object {
        private var instance: DatabaseManager? = null

        /**
         * Synchronized so that two threads calling at once cannot both build a database.
         */
        @Synchronized
        fun getInstance(context: Context?): DatabaseManager? {
            if (instance == null && context != null) {
                instance = Room.databaseBuilder(context.applicationContext, DatabaseManager::class.java, "ddaynote.db")
                    .allowMainThreadQueries()
                    .addCallback(object : Callback() {
                        // Runs only when Room creates the database file, not on later opens, so
                        // the two groups are inserted once.
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            val insert = "INSERT INTO group_info (id, name, color) VALUES (?, ?, ?)"
                            db.execSQL(insert, arrayOf<Any>(1, "group_first", "#E53935"))
                            db.execSQL(insert, arrayOf<Any>(2, "group_default", "#1E88E5"))
                        }
                    })
                    .build()
            }
            return instance
        }
    }
}
