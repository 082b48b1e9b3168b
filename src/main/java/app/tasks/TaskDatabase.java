/*
 * SQLite helper for a single task_table whose rows hold a task's text fields plus an id column
 * built by joining title, description and the four time strings. The same joined string is built
 * in findUniqueKey, deleteTask and the fragment's insert, so rows are found by task content, and
 * the autoincrement unique_key is what the alarm code uses as its request code.
 */
package app.tasks;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

public class TaskDatabase extends SQLiteOpenHelper {

    public TaskDatabase(Context context) {
        super(context, "TaskDatabase.db", null, 1);
    }

    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE task_table (unique_key INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "task TEXT, " +
                "description TEXT, " +
                "start_hours TEXT, " +
                "start_minutes TEXT, " +
                "end_hours TEXT, " +
                "end_minutes TEXT," +
                "id TEXT " +
                ")");
    }

    /**
     * Downgrade and upgrade both drop and recreate the table, so every saved task is lost.
     */
    public void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS task_table");
        sqLiteDatabase.execSQL("CREATE TABLE task_table (unique_key INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "task TEXT, " +
                "description TEXT, " +
                "start_hours TEXT, " +
                "start_minutes TEXT, " +
                "end_hours TEXT, " +
                "end_minutes TEXT," +
                "id TEXT " +
                ")");
    }

    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS task_table");
        sqLiteDatabase.execSQL("CREATE TABLE task_table (unique_key INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "task TEXT, " +
                "description TEXT, " +
                "start_hours TEXT, " +
                "start_minutes TEXT, " +
                "end_hours TEXT, " +
                "end_minutes TEXT," +
                "id TEXT " +
                ")");
    }

    // getting the primary key of the task
    public Integer findUniqueKey(@NonNull Task task) {
        // Opens and closes its own database handle on each call.
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String query = "SELECT * FROM task_table WHERE id = ?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{task.task + task.description
        + task.startHours + task.startMinutes + task.endHours + task.endMinutes});
        // A row with this id has to exist; of several identical tasks, the key of the first row
        // the query returns is used.
        cursor.moveToFirst();
        Integer uniqueKey = cursor
                .getInt(cursor.getColumnIndex("unique_key"));
        cursor.close();
        sqLiteDatabase.close();
        return uniqueKey;
    }

    // deleting the task
    public void deleteTask(@NonNull Task task) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        String whereClause = "id = ?";
        // Deletes every row with this id, so identical duplicate tasks are all removed together.
        sqLiteDatabase.delete("task_table",whereClause,
                new String[]{task.task + task.description + task.startHours
                + task.startMinutes + task.endHours + task.endMinutes});
        sqLiteDatabase.close();
    }
}
