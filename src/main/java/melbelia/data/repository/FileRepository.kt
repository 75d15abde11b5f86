package melbelia.data.repository

import androidx.lifecycle.m_2

interface FileRepository {

    /**
     * This is the only member that does not suspend. Progress or results come back through m_2.
     */
    fun download(fileUrl: String, filePath: String): m_2<Any>

    suspend fun clearDirectory(dirPath: String)

    suspend fun delete(filePath: String)

}
