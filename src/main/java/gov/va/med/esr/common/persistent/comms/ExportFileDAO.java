package gov.va.med.esr.common.persistent.comms;

import gov.va.med.fw.service.ServiceException;

import java.io.IOException;

/**
 * Interface with Export files
 */
public interface ExportFileDAO {

  /**
   * Records are joined with a bare line feed, not the platform separator, so output written with
   * this constant is the same on every host.
   */
  public static final String LINE_BREAK = "\n";
  /**
   * Leading letter of every generated letter file name. Changing it renames all output files.
   */
  public static final String FILE_PREFIX = "W";
  /**
   * Final extension of a finished letter file. Files are first written under TEMP_FILE_EXTENSION,
   * then renamed to this extension by the change*TmpFilesToLtr methods.
   */
  public static final String FILE_EXTENSION = ".ltr";
  /**
   * Extension a file carries while still being written. Anything that picks up only .ltr files
   * never sees a partly written one, because the rename comes after the content is complete.
   */
  public static final String TEMP_FILE_EXTENSION = ".tmp";

  /**
   * Save method to save the processing letter request to file.
   * @param fileName - The local file name used to write the file
   * @param fileContent String - contains the file content
   * @throws ServiceException
   */
  public void save(String fileName, String fileContent) throws ServiceException;

  /**
   * Save method to save the processing CMS letter request to file.
   * @param fileName - The local file name used to write the file
   * @param fileContent String - contains the file content
   * @throws ServiceException
   */
  public void saveCms(String fileName, String fileContent) throws ServiceException;

  /**
   * Save method to save the pager line commands to file.
   *
   * @param fileContent String - contains the file content
   * @throws ServiceException
   */
  public void savePlc(String fileContent) throws ServiceException;

  /**
   * Get the AAC file path
   *
   * @return String - file path
   */
  public String getAacFilePath();

  /**
   * Get the CMS file path
   *
   * @return String - file path
   */
  public String getCmsFilePath();

  /**
   * Get the PLC file path
   *
   * @return String - file path
   */
  public String getPlcFilePath();

  /**
   * Set the file path
   *
   * @param filePath String - file path
   */
  public void setAacFilePath(String filePath);

  /**
   * Set the file path
   *
   * @param filePath String - file path
   */
  public void setCmsFilePath(String filePath);

  /**
   * Set the file path
   *
   * @param filePath String - file path
   */
  public void setPlcFilePath(String filePath);

  /**
   * Get the file name
   * @param extractId extract id
   * @return String - file name
   */
  public String getAacFileName(String extractId);

  /**
   * Get the file name
   * @param extractId extract id
   * @return String - file name
   */
  public String getCmsFileName(String extractId);

  /**
   * Get the file name
   * @return String - file name
   */
  public String getPlcFileName();

  /**
   * Get the file name
   * @param extractId extract id
   * @return String - file name
   */
  public String getOriginalAacFileName(String extractId);

  /**
   * Get the file name for CMS files
   * @param extractId extract id
   * @return String - file name
   */
  public String getOriginalCmsFileName(String extractId);

  /**
   * Get the file name for PLC files
   * @return String - file name
   */
  public String getOriginalPlcFileName();

  /**
   * Get the Extract ID
   * @return extractId
   */
  public String getAacExtractId();

  /**
   * Get the CMS Extract ID
   * @return extractId
   */
  public String getCmsExtractId();

  /**
   * Rename the temporary files to letter files
   * @throws IOException 
   */
  public void changeTmpFilesToLtr() throws IOException;

  /**
   * Rename the temporary CMS files to letter files
   * @throws IOException 
   */
  public void changeCmsTmpFilesToLtr() throws IOException;

  /**
   * Rename the temporary PLC files to letter files
   * @throws IOException 
   */
  public void changePlcTmpFilesToLtr() throws IOException;

}
