package app.functional

/**
 * The base of the DAOs: the single-row insert each DAO implements, and the list inserts built on
 * it, which a DAO with its own batch insert overrides. A row whose key is already stored is
 * replaced.
 */
interface Action<Entity : Any> {
    suspend fun transform(itemToPublish: Entity): Any?

    suspend fun insert(item: Entity): Any? = transform(item)

    suspend fun transform(items: List<Entity>): Any? = insertAll(items)

    suspend fun insert(items: List<Entity>): Any? = insertAll(items)

    suspend fun insertAll(items: List<Entity>): Any? {
        for (item in items) transform(item)
        return Unit
    }
}
