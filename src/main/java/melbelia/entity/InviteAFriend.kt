/*
 * Packs an invite-a-friend summary into an Android Parcel and rebuilds it, so it can pass between
 * components as one Parcelable. writeToParcel and CREATOR.createFromParcel must stay in step: they
 * write and read the same fields in the same order, and each side leans on the other's layout.
 * Nullable Longs and nullable lists are preceded by an Int flag (0 for null, 1 for present), and
 * lists add their size before their elements. Any field added, removed or reordered must change
 * both methods together, or later reads pick up the wrong values.
 */
package melbelia.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * The String fields, the two recommended counts and the four lists may be null. The pending counts
 * and the two limits must always be given, because they have no default.
 */
data class InviteAFriend(
    val conditionsDate:String?=null,
    val receivedPoints:String?=null,
    val usedPoints:String?=null,
    val totalAvailablePoints:String?=null,
    val receivedMB:String?=null,
    val usedMB:String?=null,
    val totalAvailableMB:String?=null,
    val recommendedThisMonth:Long?=null,
    val recommendedThisYear:Long?=null,
    val pendingThisMonth:Long,
    val pendingThisYear:Long,
    val monthlyLimit:Long,
    val annualLimit:Long,
    val receivedPointsInfo:MutableList<ReceivedPointsInfo>?=null,
    val usedPointsInfo:MutableList<UsedPointsInfo>?=null,
    val receivedMbsInfo:MutableList<ReceivedMbsInfo>?=null,
    val usedMbsInfo:MutableList<UsedMbsInfo>?=null,

): Parcelable {
    /**
     * Writes the fields in the order that createFromParcel reads them. Each list element writes
     * itself through its own writeToParcel and passes on the same flags.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // writeString stores null directly, so the String fields need no presence flag.
        dest.writeString(this.conditionsDate)
        dest.writeString(this.receivedPoints)
        dest.writeString(this.usedPoints)
        dest.writeString(this.totalAvailablePoints)
        dest.writeString(this.receivedMB)
        dest.writeString(this.usedMB)
        dest.writeString(this.totalAvailableMB)
        // Parcel has no nullable Long, so a flag Int goes first. For example, null writes just 0,
        // and 5 writes 1 and then 5L.
        if (this.recommendedThisMonth==null){
            dest.writeInt(0)
        }
        else{
            dest.writeInt(1)
            dest.writeLong(this.recommendedThisMonth)
        }
        if (this.recommendedThisYear==null){
            dest.writeInt(0)
        }
        else{
            dest.writeInt(1)
            dest.writeLong(this.recommendedThisYear)
        }
        // These four are non-null, so they go out raw with no flag, and the reader takes them
        // straight away.
        dest.writeLong(this.pendingThisMonth)
        dest.writeLong(this.pendingThisYear)
        dest.writeLong(this.monthlyLimit)
        dest.writeLong(this.annualLimit)
        // Null writes only 0. An empty list writes 1 and then a size of 0, so it reads back as an
        // empty list and stays distinct from null. A list of 2 writes 1, then 2, then both
        // elements.
        if (this.receivedPointsInfo==null){
            dest.writeInt(0)
        }
        else{
            dest.writeInt(1)
            dest.writeInt(this.receivedPointsInfo.size)
            for (r in this.receivedPointsInfo){
                r.writeToParcel(dest,flags)
            }

        }
        if (this.usedPointsInfo==null){
            dest.writeInt(0)
        }
        else{
            dest.writeInt(1)
            dest.writeInt(this.usedPointsInfo.size)
            for (p in this.usedPointsInfo){
                p.writeToParcel(dest,flags)
            }

        }
        if (this.receivedMbsInfo==null){
            dest.writeInt(0)
        }
        else{
            dest.writeInt(1)
            dest.writeInt(this.receivedMbsInfo.size)
            for (m in this.receivedMbsInfo){
                m.writeToParcel(dest,flags)
            }

        }
        if (this.usedMbsInfo==null){
            dest.writeInt(0)
        }
        else{
            dest.writeInt(1)
            dest.writeInt(this.usedMbsInfo.size)
            for (u in this.usedMbsInfo){
                u.writeToParcel(dest,flags)
            }

        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable factory through this CREATOR object.
     */
    companion object CREATOR: Parcelable.Creator<InviteAFriend> {
        override fun createFromParcel(parcel: Parcel): InviteAFriend {
            // The named arguments are evaluated in the order written, so the Parcel reads follow
            // writeToParcel's layout. Each flag read comes before its Long or list size is read.
            return InviteAFriend(

                conditionsDate = parcel.readString(),
                receivedPoints = parcel.readString(),
                usedPoints = parcel.readString(),
                totalAvailablePoints = parcel.readString(),
                receivedMB = parcel.readString(),
                usedMB = parcel.readString(),
                totalAvailableMB = parcel.readString(),
                recommendedThisMonth = if (parcel.readInt()==0) null else parcel.readLong(),
                recommendedThisYear = if (parcel.readInt()==0) null else parcel.readLong(),
                pendingThisMonth = parcel.readLong(),
                pendingThisYear = parcel.readLong(),
                monthlyLimit = parcel.readLong(),
                annualLimit = parcel.readLong(),
                receivedPointsInfo = if (parcel.readInt()==0) null else mutableListOf<ReceivedPointsInfo>().apply { repeat(parcel.readInt()) { add(
                    parcelableCreator<ReceivedPointsInfo>().createFromParcel(parcel)) }},
                usedPointsInfo = if (parcel.readInt()==0) null else mutableListOf<UsedPointsInfo>().apply { repeat(parcel.readInt()) { add(
                    UsedPointsInfo.CREATOR.createFromParcel(parcel)) }},
                receivedMbsInfo = if (parcel.readInt()==0) null else mutableListOf<ReceivedMbsInfo>().apply { repeat(parcel.readInt()) { add(
                    ReceivedMbsInfo.CREATOR.createFromParcel(parcel)) } },
                usedMbsInfo = if (parcel.readInt()==0) null else mutableListOf<UsedMbsInfo>().apply { repeat(parcel.readInt()) { add(
                    UsedMbsInfo.CREATOR.createFromParcel(parcel)) } }

            )
        }

        /**
         * Returns an array of the requested size whose slots are all null.
         */
        override fun newArray(size: Int): Array<InviteAFriend?> {
            return arrayOfNulls(size)
        }
    }
}
