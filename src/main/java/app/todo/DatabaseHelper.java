package app.todo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this number runs onUpgrade, which drops and recreates the table, so every stored
     * task is lost.
     */
    private static final int VERSION = 1;
    private static final String NAME = "toDoListDatabase";
    private static final String TABLE = "todo";
    private static final String ID = "id";
    private static final String TASK = "task";
    private static final String STATUS = "status";
    public SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    // this runs on creating db
    @Override
    public void onCreate(SQLiteDatabase db) {
        // With AUTOINCREMENT, SQLite never reuses an id after a delete, so an id still held by an
        // old list row cannot match a newer task.
        String createTable = "CREATE TABLE " + TABLE + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TASK + " TEXT, " + STATUS + " INTEGER)";
        db.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        String createTable = "CREATE TABLE " + TABLE + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TASK + " TEXT, " + STATUS + " INTEGER)";
        db.execSQL(createTable);
    }

    public void openDatabase() {
        // The helper caches its open connection, so repeated calls, such as one on every row bind,
        // get the same database back.
        database = this.getWritableDatabase();
    }

    public List<Task> getTasks() {
        // get all task objects from db
        List<Task> taskList = new ArrayList<>();
        Cursor cursor = null;
        // The read runs inside a transaction that is never marked successful. It only reads, so
        // ending it this way changes no data.
        database.beginTransaction();
        try {
            // The query takes all columns with no filter and no ORDER BY, so rows come back in
            // whatever order SQLite gives.
            cursor = database.query(TABLE, null, null, null, null, null, null, null);
            // An empty table skips the loop and returns an empty list.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Task task = new Task();
                    task.taskId = cursor.getInt(cursor.getColumnIndex(ID));
                    task.text = cursor.getString(cursor.getColumnIndex(TASK));
                    // The status values written elsewhere in this code are 0 and 1.
                    task.status = cursor.getInt(cursor.getColumnIndex(STATUS));
                    taskList.add(task);
                } while (cursor.moveToNext());
            }
        }
        finally {
            database.endTransaction();
            cursor.close();
        }
        return taskList;
    }

    public void updateStatus(int id, int status) {
        // set task completion status
        ContentValues content = new ContentValues();
        content.put(STATUS, status);
        database.update(TABLE, content, ID + "= ?", new String[] {String.valueOf(id)});
    }
}
