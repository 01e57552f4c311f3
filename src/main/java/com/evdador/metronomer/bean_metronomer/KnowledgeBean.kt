/*
 * A Parcelable holding a title, an HTML path and an Int, so it can travel in Intent extras.
 */
package com.evdador.metronomer.bean_metronomer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KnowledgeBean(
    var title: String,
    var htmlPath: String,
    var imgResoues: Int,
) : Parcelable
