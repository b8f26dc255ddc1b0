package app.reflect

/**
 * Adds no members; combines DeclarationContainer with AnnotatedElement.
 */
interface TypedDescriptor<T> :
    DeclarationContainer,
    AnnotatedElement
