package dataerror

import app.error.ErrorCode

/** A data-layer error code as the app-wide ErrorCode that AppException carries. */
class DataErrorCodeAdapter(val dataErrorCode: errors.ErrorCode) : ErrorCode(dataErrorCode.code)
