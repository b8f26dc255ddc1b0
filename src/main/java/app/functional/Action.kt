package app.functional

/**
 * Both the input and the result may be null, so implementations must handle a missing entity.
 */
interface Action<Entity : Any> {
    suspend fun transform(itemToPublish: Entity?): Entity?
}
