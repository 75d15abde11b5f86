/*
 * Supplies FileRepositoryImpl objects, which need two dependencies: a FileDownloadService and an
 * ExecutorService. get() reads both providers and passes the results, in that order, to
 * newInstance.
 */
package melbelia.data.repository.impl;

import app.download.FileDownloadService;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.concurrent.ExecutorService;

public final class FileRepositoryImpl_Factory implements Factory<FileRepositoryImpl> {
  private final Provider downloadFileApiProvider;

  private final Provider executorProvider;

  private FileRepositoryImpl_Factory(
      Provider downloadFileApiProvider,
      Provider executorProvider) {
    this.downloadFileApiProvider = downloadFileApiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public FileRepositoryImpl get() {
    // Java evaluates arguments left to right, so the download service provider is queried before
    // the executor provider; if the first one throws, the second is never called.
    return newInstance((FileDownloadService) downloadFileApiProvider.get(), (ExecutorService) executorProvider.get());
  }

  public static FileRepositoryImpl_Factory create(
      Provider downloadFileApiProvider,
      Provider executorProvider) {
    return new FileRepositoryImpl_Factory(downloadFileApiProvider, executorProvider);
  }

  /**
   * Parameter order matches the constructor: download service first, executor second.
   */
  public static FileRepositoryImpl newInstance(FileDownloadService downloadFileApi,
      ExecutorService executor) {
    return new FileRepositoryImpl(downloadFileApi, executor);
  }
}
