package app.download

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

//Interfaz que declara un servicio para descargar archivos
interface FileDownloadService {
    //Endpoint HTTP para hacer una peticion GET
    @GET
    @Streaming
    fun downloadFile(@Url fileUrl: String):Call<ResponseBody>
}
