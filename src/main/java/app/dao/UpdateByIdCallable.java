package app.dao;

import java.util.concurrent.Callable;

public final class UpdateByIdCallable implements Callable {
    public final ConsignmentItemDaoImpl owner;
    public final long id;

    public UpdateByIdCallable(ConsignmentItemDaoImpl owner, long id) {
        this.owner = owner;
        this.id = id;
    }

    /**
     * The acquired statement is handed back through d() in the outer finally, even when b() or the
     * execute throws. i() runs only once b() has returned.
     */
    @Override
    public final Object call() {
        final I0.t_2 _stmt = this.owner.deleteByIdStatement;
        final I0.m_2 __db = this.owner.database;
        final N0.e_2 _stmt_1 = _stmt.a();
        // Binds the id to the statement's first parameter
        _stmt_1.e0(1, id);
        try {
            __db.b();
            try {
                _stmt_1.C();
                __db.l();
                return kotlin.Unit.INSTANCE;
            } finally {
                __db.i();
            }
        } finally {
            _stmt.d(_stmt_1);
        }
    }
}
