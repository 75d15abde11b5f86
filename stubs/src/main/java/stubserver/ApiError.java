// Stand-in for the melbelia back end (not the real one): a refused request. The modern API answers it
// with the HTTP status and the body {status, code, code_description, description}; the classic API
// answers 200 with header {code, description}.
package stubserver;

final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int status;
    final String codeDescription;
    final String classicCode;

    ApiError(int status, String codeDescription, String description) {
        this(status, codeDescription, description, status == 401 ? "997" : String.valueOf(status));
    }

    ApiError(int status, String codeDescription, String description, String classicCode) {
        super(description);
        this.status = status;
        this.codeDescription = codeDescription;
        this.classicCode = classicCode;
    }

    static ApiError bad(String description) { return new ApiError(400, "INVALID_REQUEST", description); }
}
