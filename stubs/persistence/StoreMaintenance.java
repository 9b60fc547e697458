// Stand-in for Firebase datatransport's store maintenance: the database it opens, as MultiTask's kind 3 asks for it.
package persistence;

import android.database.sqlite.SQLiteDatabase;

public interface StoreMaintenance {
    SQLiteDatabase getWritableDatabase();
}
