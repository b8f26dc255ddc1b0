/*
 * Checks that Result.map and Result.then hand a Failure back as the very same instance without
 * running their block, and that on a Success they return the block's result.
 */
package com.tortalin.android.core.domain.base.entity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ResultTest {

    @Test
    fun mapKeepsAFailureAndTransformsASuccess() {
        val failure = Result.Failure()
        // The cast gives the Failure a type argument so map can be called on it, and assertSame
        // shows that no new Failure was built.
        assertSame(failure, (failure as Result<Int>).map { it + 1 })

        val mapped = Result.Success(2).map { it + 1 }
        assertTrue(mapped is Result.Success)
        assertEquals(3, mapped.value)
    }

    @Test
    fun thenRunsTheNextStepOnlyAfterASuccess() {
        var ran = false
        val failure = Result.Failure()
        assertSame(failure, (failure as Result<String>).then { ran = true; Result.Success(it.length) })
        assertFalse(ran)

        val next = Result.Failure()
        assertSame(next, Result.Success("token").then { next })
    }
}
