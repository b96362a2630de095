// Replacement for the framework library's data access exception.
package gov.va.med.fw.persistent;

public class DAOException extends Exception {

    public DAOException(String message, Throwable cause) {
        super(message, cause);
    }
}
