/*
 * Resolves a type token to an ObjectFactory. It tries a registered creator for the full type
 * first, then one for the raw class, then the class's no-argument constructor, then a factory
 * chosen by collection or map interface, and finally a fallback factory. The first match wins, so
 * a registered creator is used even when the class also has a no-arg constructor. The creator map
 * passed in is only read.
 */
package app.construct

import app.access.ReflectionAccessor
import app.collection.CollectionFactory
import app.creator.InstanceCreator
import app.factory.DefaultConstructorFactory
import app.fallback.FallbackFactory
import app.lists.ListFactory
import app.maps.SortedMapFactory
import app.reflect.TypeToken
import app.sets.SetFactory
import app.typed.TypedFactory

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap

import kotlin.jvm.internal.x_2

/**
 * instanceCreators is keyed both by full generic types and by raw classes, and get consults it in
 * that order.
 */
class ConstructorConstructor(
    private val instanceCreators: Map<Type, InstanceCreator<*>>
) {
    val accessor: ReflectionAccessor = ReflectionAccessor.INSTANCE

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(typeToken: TypeToken<T>): ObjectFactory<T> {
        //get appropriate instance creator for the exact type
        val type = typeToken.type
        // An exact match compares the full generic type, so List<String> and List<Int> can have
        // different creators.
        val typeCreator = instanceCreators[type]?.let{ ExactTypeCreator<T>(it, type)}
        if (typeCreator != null) return typeCreator

        //if null -> get by raw type creator
        val rawType = typeToken.rawType
        // Falls back to a creator keyed by the erased class; for example, an entry for List serves
        // List<String> when that exact type has no entry.
        val rawTypeCreator = instanceCreators[rawType]?.let { RawTypeCreator<T>(it, type)}
        if (rawTypeCreator != null) return rawTypeCreator

        // A missing no-arg constructor surfaces as NoSuchMethodException, which becomes null so
        // resolution moves on to the interface cases.
        val constructorCreator = try {
            rawType.getDeclaredConstructor()
                .apply {
                    // The accessor is called only when the constructor is not already accessible,
                    // for example a private one.
                    if(!isAccessible) accessor.makeAccessible(this)
                }
                .let { DefaultConstructorFactory<T>(it) }
        } catch (_: NoSuchMethodException) {
            null
        }
        //use the no-arg constructor if there is one
        if(constructorCreator != null) return constructorCreator
        // Interfaces have no declared constructors, so a raw type such as SortedSet lands here and
        // matches its specific branch before the broader Set check.
        val factory: ObjectFactory<*>? = when{
            Collection::class.java.isAssignableFrom(rawType) -> {
                when {
                    SortedSet::class.java.isAssignableFrom(rawType) -> CollectionFactory(8)
                    EnumSet::class.java.isAssignableFrom(rawType) -> TypedFactory(type, 3)
                    Set::class.java.isAssignableFrom(rawType) -> SetFactory()
                    Queue::class.java.isAssignableFrom(rawType) -> x_2(9)
                    else -> ListFactory()
                }
            }
            Map::class.java.isAssignableFrom(rawType) -> {
                when {
                    ConcurrentNavigableMap::class.java.isAssignableFrom(rawType) -> kotlin.jvm.internal.j(9)
                    ConcurrentMap::class.java.isAssignableFrom(rawType) -> CollectionFactory(7)
                    SortedMap::class.java.isAssignableFrom(rawType) -> SortedMapFactory()
                    // A raw Map without type arguments is handled here, because the key check
                    // below needs type to be a ParameterizedType.
                    type !is ParameterizedType -> x_2(8)
                    //maps whose key type is not a String
                    !String::class.java.isAssignableFrom(
                        TypeUtils.getRawType(TypeUtils.canonicalize(type.actualTypeArguments[0]))
                    ) -> kotlin.jvm.internal.j(8)
                    else -> x_2(8)
                }
            }
            else -> null
        }

        // Only collection and map types can yield a non-null factory here; every other type goes
        // on to the fallback.
        if (factory != null) return factory as ObjectFactory<T>

        // Last resort for types with no creator, no no-arg constructor and no collection or map
        // match; it receives both the raw class and the full type.
        return FallbackFactory(rawType, type) as ObjectFactory<T>
    }

    /**
     * Shows only the registered creators.
     */
    override fun toString(): String = instanceCreators.toString()

    @Suppress("UNCHECKED_CAST")
    private class ExactTypeCreator<T>(
        private val creator: InstanceCreator<*>,
        type: Type
    ) : ObjectFactory<T> {
        // The cast to T is unchecked, so a creator returning the wrong type fails only where the
        // result is later used as T.
        override fun create(): T = creator.createInstance() as T
    }

    @Suppress("UNCHECKED_CAST")
    private class RawTypeCreator<T>(
        private val creator: InstanceCreator<*>,
        type: Type
    ) : ObjectFactory<T> {
        override fun create(): T = creator.createInstance() as T
    }
}
