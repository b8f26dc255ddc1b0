/*
 * Base for parameter classes that turn themselves into a key-value query map.
 */
package com.tortalin.firstluxury.data.api.param

abstract class QueryParam {
    abstract fun toQuery(): Map<String, Any>
}
