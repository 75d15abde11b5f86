package melbelia.data.repository

import androidx.lifecycle.LiveData

interface FileRepository {

    /**
     * This is the only member that does not suspend. Progress or results come back through LiveData.
     */
    fun download(fileUrl: String, filePath: String): LiveData<Any>

    suspend fun clearDirectory(dirPath: String)

    suspend fun delete(filePath: String)

}
