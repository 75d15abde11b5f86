package melbelia.data.repository

import androidx.lifecycle.LiveData
import melbelia.entity.DownloadedFile

interface FileRepository {

    /**
     * This is the only member that does not suspend. Progress or results come back through LiveData.
     */
    fun download(fileUrl: String, filePath: String): LiveData<DownloadedFile>

    suspend fun clearDirectory(dirPath: String)

    suspend fun delete(filePath: String)

}
