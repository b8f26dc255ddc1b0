package app.platform

import bridges.Bridge
import android.graphics.Path
import android.graphics.Typeface
import android.view.View
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import core.NotImplementedException
import collectionutils.CollectionsHelper

abstract class PlatformBridge {
    constructor()

    constructor(i: Int)

    abstract fun findViewById(viewId: Int): View?

    abstract fun setVisibility(visibility: Int)

    abstract fun applyTypeface(fontFamily: Typeface, fontType: Boolean)

    abstract val isEnabled: Boolean

    open val secondaryText: String?
        get() = null

    abstract fun setAlpha(target: Any?, alpha: Float)

    open val primaryText: String?
        get() = null

    open fun toDomainList(from: kotlin.collections.List<Any?>): kotlin.collections.ArrayList<Any?> {
        val domainModels: Iterable<Any?> = from
        val domainModelList = kotlin.collections.ArrayList<Any?>(
            CollectionsHelper.sizeOrDefault(
                domainModels
            )
        )

        for (networkModel in domainModels) {
            val domainModel: Any = toDomain(networkModel)
                ?: throw NotImplementedException("networkToDomain(networkDto) not implemented yet.")

            domainModelList.add(domainModel)
        }

        return domainModelList
    }

    abstract fun drawBytes(data: ByteArray, offset: Int, length: Int)

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    abstract fun createInstance(clazz: Class<*>): Any?

    open fun toDomain(from: Any?): Any? {
        return null
    }

    abstract fun filterByName(
        query: String,
        items: List<Any?>
    ): List<Any?>

    abstract fun createPath(x1: Float, y1: Float, x2: Float, y2: Float): Path

    abstract fun measureWidth(value: Any?): Float

    companion object {
        /**
         * Shared and mutable, and null until assigned.
         */
        @JvmField
        var bridge: Bridge.Factory? = null

        @JvmStatic
        fun checkInstantiable(clazz: Class<*>?) {
            // A null class throws from the !! cast. Interfaces are tested first because they also
            // carry the abstract modifier, so they get the interface message. Concrete classes
            // pass silently.
            val modifier: Int = clazz!!.modifiers
            if (Modifier.isInterface(modifier)) {
                throw UnsupportedOperationException(
                    "Interface can't be instantiated! Interface name: " + clazz.name
                )
            } else {
                if (Modifier.isAbstract(modifier)) {
                    throw UnsupportedOperationException(
                        "Abstract class can't be instantiated! Class name: " + clazz.name
                    )
                }
            }
        }
    }
}
