/*
 * Downloads a file to a local path on an executor thread and deletes files or whole directory
 * trees on bg. The download task runs the HTTP call, streams the body to disk in 4096-byte chunks,
 * posts a percentage after each chunk and then posts 100. Failed responses and IOExceptions are
 * posted as an error DownloadedFile instead of being thrown.
 */
package melbelia.data.repository.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import apierror.ApiErrorProcessor
import app.download.FileDownloadService
import errors.ErrorCode
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ExecutorService
import okhttp3.ResponseBody
import melbelia.common.exception.AppException
import melbelia.data.exception.DataException
import melbelia.data.repository.FileRepository
import melbelia.data.repository.base.AppRepository
import melbelia.entity.DownloadedFile

class FileRepositoryImpl(
    private val downloadFileApi: FileDownloadService,
    private val executor: ExecutorService
) : AppRepository(), FileRepository {

    companion object {
        private const val READ_STREAM_SIZE = 4096
        private const val READ_DATA_FINISHED = -1
    }

    /**
     * Every call to download returns this same instance, so concurrent downloads share one stream
     * of updates, told apart only by file path. postValue may merge rapid posts, so observers can
     * miss some intermediate percentages.
     */
    private val liveDownloadFile = MutableLiveData<DownloadedFile>()

    override fun download(fileUrl: String, filePath: String): LiveData<DownloadedFile> {
        executor.submit {
            try {
                downloadFileApi.downloadFile(fileUrl).execute().let {
                    when {
                        it.isSuccessful && it.body() != null -> {
                            writeStreamToFile(filePath, it.body()!!)
                        }
                        else -> {
                            notifyError(ApiErrorProcessor.processError(it, ErrorCode.DOWNLOAD_FILE_ERROR))
                        }
                    }
                }
            } catch (exception: IOException) {
                notifyError(processException(exception, ErrorCode.DOWNLOAD_FILE_ERROR))
            }
        }

        return liveDownloadFile
    }

    override suspend fun clearDirectory(dirPath: String) {
        bg {
            clearDir(File(dirPath))
        }
    }

    override suspend fun delete(filePath: String) {
        bg {
            File(filePath).delete()
        }
    }

    @Throws(IOException::class)
    private fun readData(inputStream: InputStream, data: ByteArray): Int {
        return inputStream.read(data)
    }

    @Throws(IOException::class)
    private fun writeStreamToFile(filePath: String, body: ResponseBody) {
        var inputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            inputStream = body.byteStream()
            fileOutputStream = FileOutputStream(filePath)
            val fileSize = body.contentLength()
            var fileSizeDownloaded = 0.0
            val data = ByteArray(READ_STREAM_SIZE)
            while (true) {
                val readData = readData(inputStream, data)
                if (readData != READ_DATA_FINISHED) {
                    fileSizeDownloaded += readData.toDouble()
                    fileOutputStream.write(data, 0, readData)
                    // Example: a 10000-byte body read in full 4096-byte chunks gives 4096, 8192
                    // and 10000 bytes, which post 40, 81 and 100.
                    val progress = (100 * fileSizeDownloaded / fileSize).toInt()
                    notifyProgress(progress, filePath)
                } else {
                    break
                }
            }
            // Posted after the loop so completion is reported even if the last chunk's percentage
            // rounded below 100; an IOException skips it and posts an error instead.
            notifyProgress(100, filePath)
        } catch (e: IOException) {
            notifyError(processException(e, ErrorCode.DOWNLOAD_FILE_ERROR))
        } finally {
            // Closing happens in finally, so the streams are released on success and on
            // IOException alike, and the output is flushed before it is closed.
            inputStream?.close()
            fileOutputStream?.flush()
            fileOutputStream?.close()
        }
    }

    /**
     * Returns true only if the path, and everything under it when it is a directory, was deleted;
     * a null file yields false. Deletion stops at the first child that fails, and later children
     * are left in place.
     */
    private fun clearDir(directoryFile: File?): Boolean {
        directoryFile?.let {
            return if (directoryFile.isDirectory) {
                // The directory itself is only deleted once all its children are gone
                deleteFileChildren(directoryFile) && directoryFile.delete()
            } else {
                directoryFile.delete()
            }
        }
        return false
    }

    private fun deleteFileChildren(directoryFile: File): Boolean {
        val children = directoryFile.list()
        for (child in children) {
            val success = clearDir(File(directoryFile, child))
            if (!success) {
                return false
            }
        }
        return true
    }

    private fun notifyProgress(progress: Int, filePath: String) {
        liveDownloadFile.postValue(DownloadedFile(progress, filePath))
    }

    /**
     * An AppException is posted as it is, while anything else, including null, is wrapped in a
     * DataException with the download error code.
     */
    private fun notifyError(throwable: Throwable? = null) {
        liveDownloadFile.postValue(when(throwable){
            is AppException -> DownloadedFile().error(throwable)
            else -> DownloadedFile().error(DataException(ErrorCode.DOWNLOAD_FILE_ERROR,
                throwable))
        })
    }

}
