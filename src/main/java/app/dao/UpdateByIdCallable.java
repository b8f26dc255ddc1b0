package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateByIdCallable implements Callable {
    public final ConsignmentItemDaoImpl owner;
    public final long id;

    public UpdateByIdCallable(ConsignmentItemDaoImpl owner, long id) {
        this.owner = owner;
        this.id = id;
    }

    /**
     * The acquired statement is handed back through release() in the outer finally, even when
     * beginTransaction() or the execute throws. endTransaction() runs only once beginTransaction()
     * has returned.
     */
    @Override
    public final Object call() {
        final SharedSQLiteStatement _stmt = this.owner.deleteByIdStatement;
        final RoomDatabase __db = this.owner.database;
        final SupportSQLiteStatement _stmt_1 = _stmt.acquire();
        // Binds the id to the statement's first parameter
        _stmt_1.bindLong(1, id);
        try {
            __db.beginTransaction();
            try {
                _stmt_1.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        } finally {
            _stmt.release(_stmt_1);
        }
    }
}
