package app.consignment.repo

import app.appointment.ConsignmentItemDbDto
import kotlinx.coroutines.flow.Flow

/** The consignment drafts as Room emits them, a new list on every change. */
class ObservedCategories(drafts: Flow<List<ConsignmentItemDbDto>>) : Flow<List<ConsignmentItemDbDto>> by drafts
