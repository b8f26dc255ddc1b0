/*
 * One numbered term with an optional subtitle and clickable phrases mapped to actions.
 */
package consignment.terms

data class ConsignmentTnCItem(
  val number: Int,
  val mainLang: String,
  val secondLang: String?,
  val links: List<Pair<String, () -> Unit>>?
)
