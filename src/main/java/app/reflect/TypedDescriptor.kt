package app.reflect

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KDeclarationContainer

/**
 * Adds no members; combines KDeclarationContainer with KAnnotatedElement.
 */
interface TypedDescriptor<T> :
    KDeclarationContainer,
    KAnnotatedElement
