package app.reflect

import kotlin.reflect.KAnnotatedElement as AnnotatedElement
import kotlin.reflect.KDeclarationContainer as DeclarationContainer

/**
 * Adds no members; combines DeclarationContainer with AnnotatedElement.
 */
interface TypedDescriptor<T> :
    DeclarationContainer,
    AnnotatedElement
