package melbelia.data.repository.impl;

import app.download.FileDownloadService;

import X5.d_2;

import java.util.concurrent.ExecutorService;

/**
 * Keeps two sources and reads them in argument order on each get(): the download service first,
 * the executor second.
 */
public final class FileRepositoryImpl_Factory implements d_2 {
  private final d_2 downloadFileApiProvider;

  private final d_2 executorProvider;

  private FileRepositoryImpl_Factory(
      d_2 downloadFileApiProvider,
      d_2 executorProvider) {
    this.downloadFileApiProvider = downloadFileApiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public FileRepositoryImpl get() {
    return newInstance((FileDownloadService) downloadFileApiProvider.get(), (ExecutorService) executorProvider.get());
  }

  /**
   * Both parameters share one declared type, so swapping them still compiles. The mistake shows up
   * only later, as a ClassCastException in get().
   */
  public static FileRepositoryImpl_Factory create(
      d_2 downloadFileApiProvider,
      d_2 executorProvider) {
    return new FileRepositoryImpl_Factory(downloadFileApiProvider, executorProvider);
  }

  public static FileRepositoryImpl newInstance(FileDownloadService downloadFileApi,
      ExecutorService executor) {
    return new FileRepositoryImpl(downloadFileApi, executor);
  }
}
