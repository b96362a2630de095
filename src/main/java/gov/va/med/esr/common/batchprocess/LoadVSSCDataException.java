package gov.va.med.esr.common.batchprocess;

/**
 * A VSSC row that could not be loaded: its raw text and the reason, the two fields of a line of
 * the exception file. A row that fails its own checks throws it with the reason as its message.
 */
public class LoadVSSCDataException extends Exception {
	private static final long serialVersionUID = 1L;

	private String inputRawData;
	private String exceptionReason;

	public LoadVSSCDataException() {
	}

	public LoadVSSCDataException(String exceptionReason) {
		super(exceptionReason);
		this.exceptionReason = exceptionReason;
	}

	public String getInputRawData() {
		return inputRawData;
	}

	public void setInputRawData(String inputRawData) {
		this.inputRawData = inputRawData;
	}

	public String getExceptionReason() {
		return exceptionReason;
	}

	public void setExceptionReason(String exceptionReason) {
		this.exceptionReason = exceptionReason;
	}
}
