/*
 * Flattens a content type and a file string into an Android Parcel and rebuilds them from it, so a
 * Document can travel inside Intents or Bundles.
 */
package melbelia.data.ws.api.simyoapi.model

import android.os.Parcel
import android.os.Parcelable

data class Document(val content_type: String, val file: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content_type)
        dest.writeString(file)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document {
            // Reads the strings in the same order writeToParcel wrote them; a null string fails
            // the !! check and throws.
            return Document(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Document> = Creator()
    }
}
