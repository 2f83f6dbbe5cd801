package com.dorvavo.magclonerreader.server;

import android.support.annotation.NonNull;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomIssue;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomPage;
import com.dorvavo.magclonerreader.datamodel.custombuild.CustomScrollPage;
import com.dorvavo.magclonerreader.datamodel.v5.GetIssueHyperlinks;
import com.dorvavo.magclonerreader.downloaders.utils.DownloadTools;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.io.File;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;

import okhttp3.OkHttpClient;

/**
 * Builds a CustomIssue from the issue's "magazine.bin" text file, which lives in the issue
 * folder's "custom" directory. The file is downloaded only when no readable local copy exists.
 */
public class ServerDataCustomBuild
{

	private final ReaderRequests mReaderRequests;
	private final FileTools mFileTools;
	private final DownloadTools mDownloadTools;



	public ServerDataCustomBuild( ReaderRequests readerRequests, FileTools fileTools, OkHttpClient okhttp )
	{

		mReaderRequests = readerRequests;
		mFileTools = fileTools;
		mDownloadTools = new DownloadTools( okhttp );

	}



	/**
	 * If both the local read and the download fail, the empty string parses to an issue with no
	 * scroll pages. Null comes back only when parsing itself throws.
	 */
	public CustomIssue getCustomIssue( @NonNull Issue issue, boolean addPicker )
	{
		MCLog.v( "ServerDataCustomBuild", "Getting mCustomIssue" );

		String binFileString = openLocalBinFile( issue );

		//If we don't have the bin file, download it
		if ( binFileString.equals( "" ) )
		{
			binFileString = downloadBinFile( issue );
		}

		//Convert bin file to mCustomIssue object
		CustomIssue customIssue = binFileToCustomIssue( binFileString, issue );

		//Add mPicker data
		if ( addPicker && customIssue != null )
		{
			customIssue = addPickerToIssue( customIssue, issue );
		}

		return customIssue;
	}



	/**
	 * Pickers are attached only for owned issues. Each picker goes to the first page, in scroll
	 * order, whose page number matches, so a page number repeated in a later scroll page gets
	 * none.
	 */
	private CustomIssue addPickerToIssue( CustomIssue customIssue, Issue issue )
	{

		//Add mPicker data to CustomPage object
		//If not an owned issue then we just don't add any mPicker data
		if ( issue != null )
		{
			MCLog.v( "ServerDataCustomBuild", "Adding mPicker to custom issue" );

			if ( issue.isOwned() )
			{
				GetIssueHyperlinks getIssueHyperlinks = mReaderRequests.getIssueHyperlinksLocal( issue, true );

				ArrayList< Picker > pickerArray = null;
				//If we have a valid mPicker file
				if ( getIssueHyperlinks != null )
				{
					// pickerArray is the list held in getIssueHyperlinks.value, so every picker
					// placed below is removed from that list.
					pickerArray = getIssueHyperlinks.value;
				}

				//If the issue has mPicker place them in the page
				if ( pickerArray != null && pickerArray.size() > 0 )
				{
					ArrayList< Picker > pickerToRemove = new ArrayList<>();
					//Loop through all pages, add mPicker and then remove that mPicker from the array
					for ( CustomScrollPage scrollPage : customIssue.getScrollPages() )
					{
						for ( CustomPage customPage : scrollPage.getCustomPages() )
						{
							for ( Picker picker : pickerArray )
							{
								//If the page number matches add the mPicker object to a list to remove after
								if ( picker.getPageNumber() == customPage.getPage() )
								{
									customPage.getPicker().add( picker );
									// Matches are collected and removed after the loop, because
									// removing from pickerArray while iterating it would throw
									// ConcurrentModificationException.
									pickerToRemove.add( picker );
								}
							}

							//Removed the mPicker objects so we don't use them again
							pickerArray.removeAll( pickerToRemove );
							pickerToRemove.clear();
						}
					}
				}
			}
		}

		return customIssue;
	}



	/**
	 * Returns "" when the file is absent or any step throws. It also creates the "custom" folder
	 * as a side effect.
	 */
	private String openLocalBinFile( Issue issue )
	{
		MCLog.v( "ServerDataCustomBuild", "Opening local bin file" );

		String returnString = "";

		try
		{
			//Create path where bin file will be downloaded
			File folderPath = new File( mFileTools.getIssuePath( issue ) + "custom" );

			//Create folder if it doesn't exist
			if ( !folderPath.exists() )
			{
				MCLog.i( "ServerDataCustomBuild", "Custom issue path does not exit" );
				folderPath.mkdirs();
			}

			File binPath = new File( folderPath.toString() + "/magazine.bin" );

			returnString = binFileToString( binPath );

		} catch ( Exception e )
		{
			MCLog.e( "ServerDataCustomBuild", "Error opening local bin file" );
		}

		return returnString;
	}



	/**
	 * Maps the whole file read-only and decodes it with the platform default charset. Returns ""
	 * when the file is missing, on OutOfMemoryError or on an I/O error. The finally block closes
	 * the stream after the successful return too.
	 */
	private String binFileToString( File binPath )
	{
		MCLog.v( "ServerDataCustomBuild", "Converting file to bin string" );

		if ( binPath.exists() )
		{
			try
			{
				FileInputStream stream = new FileInputStream( binPath );

				try
				{
					FileChannel fc = stream.getChannel();
					MappedByteBuffer bb = fc.map( FileChannel.MapMode.READ_ONLY, 0, fc.size() );
					/* Instead of using default, pass in a decoder. */

					return Charset.defaultCharset().decode( bb ).toString();

				} catch ( OutOfMemoryError err )
				{
					err.printStackTrace();
					MCLog.e( "ServerDataCustomBuild", "OOM opening bin file" );
				} finally
				{
					stream.close();
				}
			} catch ( Exception e )
			{
				MCLog.e( "ServerDataCustomBuild", "Error converting file to bin string" );
			}
		}

		return "";
	}



	/**
	 * Writes to the same path openLocalBinFile reads, so the next call finds the local copy. The
	 * saved file is read back through binFileToString, giving "" on any failure.
	 */
	private String downloadBinFile( Issue issue )
	{
		MCLog.v( "ServerDataCustomBuild", "Downloading new bin file" );

		String returnString = "";

		try
		{
			//Create path where bin file will be downloaded
			File folderPath = new File( mFileTools.getIssuePath( issue ) + "custom" );

			//Create folder if it doesn't exist
			if ( !folderPath.exists() )
			{
				folderPath.mkdirs();
			}

			File savePath = new File( folderPath.toString() + "/magazine.bin" );

			mDownloadTools.downloadFile( savePath, issue.getCustomBinFileLocation(), 2 );

			returnString = binFileToString( savePath );

		} catch ( Exception ex )
		{
			ex.printStackTrace();
			MCLog.e( "ServerDataCustomBuild", "Error downloading bin file" );
		}

		return returnString;
	}



	/**
	 * Lines are split on CRLF and fields on either ";x;" or a single space. For example
	 * "pages;x;1;x;4;x;5" yields scroll type 1 holding pages 4 and 5. Lines whose first field is
	 * not "pages" are ignored.
	 */
	private CustomIssue binFileToCustomIssue( String binFileString, @NonNull Issue issue )
	{
		MCLog.v( "ServerDataCustomBuild", "Converting binFileString to CustomIssue" );

		CustomIssue customIssue;

		try
		{
			//Regex delimiters for lines and words
			String lineDelimeter = "\r\n";
			String wordDelimter = ";x;| ";
			// The delimiter is matched exactly, so a file with bare LF line ends is read as one
			// line.
			String[] lines = binFileString.split( lineDelimeter );

			customIssue = new CustomIssue( issue );
			customIssue.setScrollPages( new ArrayList<CustomScrollPage>() );

			//Landscape issues have "Landscape Format" in the first line of the file
			if ( lines[ 0 ].contains( "Landscape Format" ) )
			{
				customIssue.setLandscape( true );
			}

			//Loop through all the lines and skip ahead if first word isn't pages
			for ( String line : lines )
			{
				// Two adjacent spaces produce an empty field, which fails parseInt and drops that
				// line.
				String[] words = line.split( wordDelimter );

				//Line provides the scroll type and the pages to include in it
				if ( words[ 0 ].equals( "pages" ) )
				{
					// A bad or missing number discards the whole scroll page, since it is added
					// only after all its pages parse. Other lines still load.
					try
					{
						CustomScrollPage scrollPage = new CustomScrollPage();

						//Second "word" is the scroll type
						scrollPage.setScrollType( Integer.parseInt( words[ 1 ] ) );

						//Remaining "words" are the page numbers
						for ( int iPages = 2; iPages < words.length; iPages++ )
						{
							CustomPage customPage = new CustomPage( Integer.parseInt( words[ iPages ] ) );
							scrollPage.getCustomPages().add( customPage );
						}

						customIssue.getScrollPages().add( scrollPage );

					} catch ( Exception e )
					{
						MCLog.e( "ServerDataCustomBuild", "Error reading bin file string line: " + line );
					}
				}
			}

		} catch ( Exception e )
		{
			// Only a failure outside the per-line handling, such as a null binFileString, lands
			// here and yields null.
			customIssue = null;

			MCLog.e( "ServerDataCustomBuild", "Error converting binFileString to CustomIssue" );
		}

		return customIssue;
	}

}
