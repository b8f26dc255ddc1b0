/*
 * Holder for the footer row, which the adapter never binds to data.
 */
package app.consignment.rates

import android.view.View

class FooterViewHolder(view: View) : RateViewHolder(view)
