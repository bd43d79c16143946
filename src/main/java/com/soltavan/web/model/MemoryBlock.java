/*
 * Converts between two fixed-size byte blobs and typed records, and pairs one record of each kind.
 * ReadWriteBlock lays out a version byte, an update time and four strings in 4032 bytes.
 * ReadOnlyBlock lays out a version byte, four longs and one string in 2048 bytes, whose last eight
 * bytes hold a CRC32 of the rest. Both use parseString and writeString, which store each string as
 * UTF-8 followed by a zero byte, in ByteBuffer's default big-endian order. Parsing reports failure
 * by returning null, so a MemoryBlock built from blobs may hold null parts, and its getters then
 * return null.
 */
package com.soltavan.web.model;

import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.zip.CRC32;

public class MemoryBlock {
	public static class ReadWriteBlock {
		/**
		 * 4*1024 - 64 = 4032 bytes. createFromBlob accepts only exactly this length, and toBlob
		 * always produces it, with unused trailing bytes left zero by ByteBuffer.allocate.
		 */
		private static final int MAX_BLOCK_SIZE = 4*1024 - 64; 
		
		private Byte fVersion;
		private Long fUpdateTime;
		private String fEmail;
		private String fCompany;
		private String fFirstName;
		private String fLastName;
		
		private ReadWriteBlock() { }
		
		public ReadWriteBlock(Byte version, Long updateTime, String email, String company, String firstName, String lastName) {
			Objects.requireNonNull(version, "version can't be null!");
			Objects.requireNonNull(updateTime, "updateTime can't be null!");
			Objects.requireNonNull(email, "email can't be null!");
			Objects.requireNonNull(company, "company can't be null!");
			Objects.requireNonNull(firstName, "firstName can't be null!");
			Objects.requireNonNull(lastName, "lastName can't be null!");

			this.fVersion = version;
			this.fUpdateTime = updateTime;
			this.fEmail = email;
			this.fCompany = company;
			this.fFirstName = firstName;
			this.fLastName = lastName;
		}
		
		/**
		 * Reads in the order toBlob writes: byte 0 is the version, bytes 1-8 are the time, then
		 * come four zero-terminated strings. A missing terminator runs past the end and raises
		 * BufferUnderflowException, and invalid UTF-8 raises CharacterCodingException. Both of
		 * these, like a wrong length, yield null.
		 */
		public static ReadWriteBlock createFromBlob(byte[] blob) {
			if (blob.length != MAX_BLOCK_SIZE) {
				return null;
			}
			ByteBuffer buf = ByteBuffer.wrap(blob);
			ReadWriteBlock block = new ReadWriteBlock();
	
			try {
				block.fVersion = buf.get();
				block.fUpdateTime = buf.getLong();
				block.fEmail = parseString(buf);
				block.fCompany = parseString(buf);
				block.fFirstName = parseString(buf);
				block.fLastName = parseString(buf);
				return block;
			} catch (CharacterCodingException e) {
				e.printStackTrace();
			} catch (BufferUnderflowException e) {
				e.printStackTrace();
			}
			return null;
	}
		
		/**
		 * Returns null instead of a blob when the 9 header bytes, plus the string bytes and one
		 * terminator per string, exceed 4032.
		 */
		public byte[] toBlob() {
			try {
				ByteBuffer buf = ByteBuffer.allocate(MAX_BLOCK_SIZE);
				buf.put(fVersion);
				buf.putLong(fUpdateTime);
				writeString(buf, fEmail);
				writeString(buf, fCompany);
				writeString(buf, fFirstName);
				writeString(buf, fLastName);
				return buf.array();
			} catch (BufferOverflowException e) {
				System.out.println("Buffer overlow... " + e);
			}
			return null;
		}
		
		public Byte getVersion() {
			return fVersion;
		}
		
		public Long getUpdateTime() {
			// A stored time of 0 reads back as null.
			if (fUpdateTime == null || fUpdateTime == 0 ) {
				return null;
			} 
			return fUpdateTime;
		}
		public String getEmail() {
			return fEmail;
		}
		public String getCompany() {
			return fCompany;
		}
		public String getFirstName() {
			return fFirstName;
		}
		public String getLastName() {
			return fLastName;
		}
	}

	public static class ReadOnlyBlock {
		private static final int MAX_BLOCK_SIZE = 2 * 1024;
		/**
		 * 2048 - 8 = 2040, so the CRC occupies bytes 2040-2047 and covers bytes 0-2039.
		 */
		private static final int CHECKSUM_OFFSET = MAX_BLOCK_SIZE - Long.BYTES;
		
		private Byte fVersion;
		private Long fSuaStart;
		private Long fSuaEnd;
		private Long fValidReleaseStart;
		private Long fValidReleaseEnd;
		
		private LicenseNumber fLicenseNumber;

		private ReadOnlyBlock() {
		}
		
		public ReadOnlyBlock(Byte version, Long suaStart, Long suaEnd, Long validReleaseStart, Long validReleaseEnd,
				LicenseNumber licenseNumber) {
			Objects.requireNonNull(version, "version can't be null!");
			Objects.requireNonNull(suaStart, "suaStart can't be null!");
			Objects.requireNonNull(suaEnd, "suaEnd can't be null!");
			Objects.requireNonNull(licenseNumber, "licenseNumber can't be null!");
			
			this.fVersion = version;
			this.fSuaStart = suaStart;
			this.fSuaEnd = suaEnd;
			this.fValidReleaseStart = validReleaseStart;
			this.fValidReleaseEnd = validReleaseEnd;
			this.fLicenseNumber = licenseNumber;
		}
		
		/**
		 * Verifies the checksum before parsing any field. The absolute getLong at the checksum
		 * offset leaves the position at 0, so the sequential reads still start at the version
		 * byte. The layout is byte 0 for the version, longs at bytes 1, 9, 17 and 25, and the
		 * string from byte 33.
		 */
		public static ReadOnlyBlock createFromBlob(byte[] blob) {
			if (blob.length != MAX_BLOCK_SIZE) {
				return null;
			}
			ReadOnlyBlock block = new ReadOnlyBlock();
			try {
				ByteBuffer buf = ByteBuffer.wrap(blob);
				long expectedCrcValue = buf.getLong(CHECKSUM_OFFSET);
				long actualCrcValue = calculateCrc(blob);
				if (expectedCrcValue != actualCrcValue) {
					return null;
				}

				block.fVersion = buf.get();
				block.fSuaStart = buf.getLong();
				block.fSuaEnd = buf.getLong();
				block.fValidReleaseStart = buf.getLong();
				block.fValidReleaseEnd = buf.getLong();
				
				block.fLicenseNumber = new LicenseNumber(parseString(buf));
				return block;
			} catch (CharacterCodingException e) {
				e.printStackTrace();
			} catch (BufferUnderflowException e) {
				e.printStackTrace();
			}
			return null;
		}

		public byte[] toBlob() {
			try {
				ByteBuffer buf = ByteBuffer.allocate(MAX_BLOCK_SIZE);
				buf.put(fVersion);
				buf.putLong(fSuaStart);
				buf.putLong(fSuaEnd);
				// A null release bound is written as 0, and the getters turn 0 back into null, so
				// null survives a round trip. By the same rule, a stored value of 0 also reads
				// back as null.
				buf.putLong(fValidReleaseStart == null ? 0 : fValidReleaseStart);
				buf.putLong(fValidReleaseEnd == null ? 0 : fValidReleaseEnd);
				writeString(buf, fLicenseNumber.getRawNumber());
				
				// The CRC is computed over the finished payload before it is stored into its slot.
				// Because calculateCrc stops at the checksum offset, the slot's earlier zero bytes
				// play no part in the value.
				long crc32Val = calculateCrc(buf.array());
				buf.putLong(CHECKSUM_OFFSET, crc32Val);
				return buf.array();
			} catch (BufferOverflowException e) {
				System.out.println("Buffer overlow... " + e);
			}
			return null;
		}
		
		/**
		 * CRC32.getValue returns an unsigned 32-bit value held in a long, so it fits the 8-byte
		 * slot and compares directly with the stored long.
		 */
		private static long calculateCrc(byte[] blob) {
			CRC32 crc32 = new CRC32();
			crc32.update(blob, 0, CHECKSUM_OFFSET); //exclude checksum
			return crc32.getValue();
		}

		public Byte getVersion() {
			return fVersion;
		}

		public Long getSuaStart() {
			if (fSuaStart == null || fSuaStart == 0) {
				return null;
			}
			return fSuaStart;
		}

		public Long getSuaEnd() {
			if (fSuaEnd == null || fSuaEnd == 0) {
				return null;
			}
			return fSuaEnd;
		}

		public Long getValidReleaseStart() {
			if (fValidReleaseStart == null || fValidReleaseStart == 0) {
				return null;
			}
			return fValidReleaseStart;
		}

		public Long getValidReleaseEnd() {
			if (fValidReleaseEnd == null || fValidReleaseEnd == 0) {
				return null;
			}
			return fValidReleaseEnd;
		}

		public LicenseNumber getLicenseNumber() {
			return fLicenseNumber;
		}
	}

	private MemoryBlock.ReadWriteBlock fReadWriteBlock;
	private MemoryBlock.ReadOnlyBlock fReadOnlyBlock;
	
	public MemoryBlock(MemoryBlock.ReadOnlyBlock readOnlyBlock, MemoryBlock.ReadWriteBlock readWriteBlock) {
		Objects.requireNonNull(readOnlyBlock, "ReadOnly block can't be null!");
		Objects.requireNonNull(readWriteBlock, "ReadWrite block can't be null!");
		
		this.fReadOnlyBlock = readOnlyBlock;
		this.fReadWriteBlock = readWriteBlock;
	}
	
	/**
	 * Each blob is parsed on its own, and a malformed or wrongly sized blob leaves that block null
	 * rather than throwing. The other constructor, by contrast, rejects null blocks.
	 */
	public MemoryBlock(byte[] readOnlyBlob, byte[] readWriteBlob) {
		
		Objects.requireNonNull(readOnlyBlob, "ReadOnly blob can't be null!");
		Objects.requireNonNull(readWriteBlob, "ReadWrite blob can't be null!");
		this.fReadWriteBlock = MemoryBlock.ReadWriteBlock.createFromBlob(readWriteBlob);
		this.fReadOnlyBlock = MemoryBlock.ReadOnlyBlock.createFromBlob(readOnlyBlob);
	}

	
	public MemoryBlock.ReadOnlyBlock getReadOnlyBlock() {
		return fReadOnlyBlock;
	}
	
	public Long getSuaStart() {
		if (fReadOnlyBlock == null) {
			return null;
		}
		return fReadOnlyBlock.getSuaStart();
	}
	
	public Long getSuaEnd() {
		if (fReadOnlyBlock == null) {
			return null;
		}
		return fReadOnlyBlock.getSuaEnd();
	}
	
	public Long getValidReleaseStart() {
		if (fReadOnlyBlock == null) {
			return null;
		}
		return fReadOnlyBlock.getValidReleaseStart();
	}
	
	public Long getValidReleaseEnd() {
		if (fReadOnlyBlock == null) {
			return null;
		}
		return fReadOnlyBlock.getValidReleaseEnd();
	}

	public LicenseNumber getLicenseNumber() {
		if (fReadOnlyBlock == null) {
			return null;
		}
		return fReadOnlyBlock.getLicenseNumber();
	}

	public MemoryBlock.ReadWriteBlock getReadWriteBlock() {
		if (fReadWriteBlock == null) {
			return null;
		}
		return fReadWriteBlock;
	}
	
	public Long getUpdateTime() {
		if(fReadWriteBlock == null) {
			return null;
		}
		return fReadWriteBlock.getUpdateTime();
	}
	
	public String getEmail() {
		if(fReadWriteBlock == null) {
			return null;
		}
		return fReadWriteBlock.getEmail();
	}
	
	public String getCompany() {
		if(fReadWriteBlock == null) {
			return null;
		}
		return fReadWriteBlock.getCompany();
	}
	
	public String getFirstName() {
		if(fReadWriteBlock == null) {
			return null;
		}
		return fReadWriteBlock.getFirstName();
	}
	
	public String getLastName() {
		if(fReadWriteBlock == null) {
			return null;
		}
		return fReadWriteBlock.getLastName();
	}

	/**
	 * slice starts the view at the current position, and the loop advances buf past the string and
	 * its terminator while counting bytes. Example: bytes 'a', 'b', 0 give end = 2, so the view is
	 * cut to two bytes and buf moves forward three. A decoder from newDecoder reports malformed
	 * input as CharacterCodingException instead of substituting characters.
	 */
	private static String parseString(ByteBuffer buf) throws CharacterCodingException, BufferUnderflowException {
		ByteBuffer view = buf.slice();
		int end = 0;
		while (buf.get() != STRING_TERMINATOR) {
			end++;
		}
		// the view starts at the string; limit it to the bytes before the terminator
		view.limit(end);
		CharsetDecoder charDecoder = StandardCharsets.UTF_8.newDecoder();
		CharBuffer charBuf = charDecoder.decode(view);
		return charBuf.toString();
	}
	
	/**
	 * Writes the UTF-8 bytes and then one zero byte, the layout parseString expects. The same
	 * buffer is returned, advanced past the string.
	 */
	private static ByteBuffer writeString(ByteBuffer buf, String str) {
		byte[] data = str.getBytes(StandardCharsets.UTF_8);
		buf.put(data);
		buf.put(STRING_TERMINATOR);
		return buf;
	}
	
	private static final byte STRING_TERMINATOR = 0x00;
}
