/*
 * Turns an optional id into a query map under the QueryParam contract.
 */
package com.tortalin.firstluxury.data.api.param

data class GetConsignmentParam(val id: Long?): QueryParam() {
    override fun toQuery(): Map<String, Any> {
        val map = HashMap<String, Any>()
        id?.let {
            // For id 42 the value is {"id":42} under key f; a null id leaves the map empty.
            map.put("f", "{\"id\":$it}")
        }
        return map
    }
}
