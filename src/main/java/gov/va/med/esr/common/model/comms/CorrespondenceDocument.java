package gov.va.med.esr.common.model.comms;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * The PDF of a correspondence, kept as hex text with the name of the file it came from.
 */
public class CorrespondenceDocument extends AbstractKeyedEntity {
	private static final long serialVersionUID = 1L;

	private String fileName;
	private String documentFile;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getDocumentFile() {
		return documentFile;
	}

	public void setDocumentFile(String documentFile) {
		this.documentFile = documentFile;
	}
}
