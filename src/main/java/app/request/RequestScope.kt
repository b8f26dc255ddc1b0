/*
 * Collects Koin instance factories keyed by type and qualifiers, alongside sets and a list for
 * pending factories, qualifiers and items. Identity comes from a random UUID, so equality and
 * hashing ignore the contents.
 */
package app.request

import java.util.UUID
import kotlin.reflect.KClass
import org.koin.core.definition.indexKey
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier.Qualifier

class RequestScope(val debug: Boolean) {
  constructor() :
      this(false)

  /**
   * A new id is created for every instance, so two scopes with identical contents still differ.
   */
  val id = UUID.randomUUID()
      .toString()                                                                   //scope identifier
  val pendingKeys = HashSet<SingleInstanceFactory<*>>()                                    //pending keys
  val mappings = HashMap<String, InstanceFactory<*>>()
  val listeners = HashSet<Qualifier>()
  val items = ArrayList<Any?>()

  // The mapping key is built from the descriptor's reference and both of its listeners.
  fun register(binding: InstanceFactory<*>) {
    val descriptor = binding.beanDefinition
    // The key combines the primary type, the qualifier and the scope qualifier. Registering
    // another factory with the same key replaces the earlier one.
    mappings.put(indexKey(descriptor.primaryType as KClass<*>, descriptor.qualifier, descriptor.scopeQualifier), binding)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as RequestScope

    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }
}
