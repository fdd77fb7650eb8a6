/*
 * Reads and writes the note_info table. The full list sorts by isPinned descending and then by id.
 * searchNoteInfoList keeps any note whose title or description contains text, in id order. insert
 * returns the new row's id.
 */
package com.meldatro.apps.ddaynote.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import model.NoteInfo

@Dao
interface NoteInfoDao {
    @Query("SELECT * FROM note_info ORDER BY isPinned DESC, id")
    fun getNoteInfoList(): List<NoteInfo>

    @Query("SELECT * FROM note_info WHERE id = :id")
    fun getNoteInfo(id: Long): NoteInfo?

    @Query("SELECT * FROM note_info WHERE title LIKE '%' || :text || '%' OR description LIKE '%' || :text || '%' ORDER BY id")
    fun searchNoteInfoList(text: String): List<NoteInfo>

    @Insert
    fun insert(noteInfo: NoteInfo): Long

    @Update
    fun update(noteInfo: NoteInfo)

    @Delete
    fun delete(noteInfo: NoteInfo)
}
