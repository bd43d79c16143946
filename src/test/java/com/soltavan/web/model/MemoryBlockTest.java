/*
 * Checks that the read-only and read-write memory blocks survive conversion to a byte blob and
 * back, and that MemoryBlock reports null for a block, and for each value read from it, when its
 * blob is corrupted, wrongly sized or holds an unterminated string.
 */
package com.soltavan.web.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** The dongle memory blocks to and from blobs. */
public class MemoryBlockTest {

	/**
	 * A valid read-write blob shared by the tests; the non-ASCII names check that text keeps
	 * characters outside ASCII.
	 */
	private static final byte[] READ_WRITE_BLOB = new MemoryBlock.ReadWriteBlock((byte) 1, 1600000000L,
			"user@example.com", "Soltavan", "Förnamn", "Efternamn").toBlob();

	@Test
	public void blobsReadBack() {
		byte[] readOnly = new MemoryBlock.ReadOnlyBlock((byte) 1, 100L, 200L, 300L, 400L, new LicenseNumber("L-1"))
				.toBlob();
		MemoryBlock memory = new MemoryBlock(readOnly, READ_WRITE_BLOB);
		assertEquals(Long.valueOf(100), memory.getSuaStart());
		assertEquals(Long.valueOf(200), memory.getSuaEnd());
		assertEquals(Long.valueOf(300), memory.getValidReleaseStart());
		assertEquals(Long.valueOf(400), memory.getValidReleaseEnd());
		assertEquals(new LicenseNumber("L-1"), memory.getLicenseNumber());
		assertEquals(Long.valueOf(1600000000L), memory.getUpdateTime());
		assertEquals("user@example.com", memory.getEmail());
		assertEquals("Soltavan", memory.getCompany());
		assertEquals("Förnamn", memory.getFirstName());
		assertEquals("Efternamn", memory.getLastName());
	}

	@Test
	public void wrongSizedOrCorruptBlobGivesNull() {
		byte[] readOnly = new MemoryBlock.ReadOnlyBlock((byte) 1, 100L, 200L, 300L, 400L, new LicenseNumber("L-1"))
				.toBlob();
		// Flipping the lowest bit of a single byte must make the read-only blob unreadable, so
		// both the block and its license number come back null.
		readOnly[3] ^= 1;
		// The copy resized to 2048 bytes keeps the valid content but not the expected length, and
		// is refused.
		MemoryBlock memory = new MemoryBlock(readOnly, Arrays.copyOf(READ_WRITE_BLOB, 2048));
		assertNull(memory.getReadOnlyBlock());
		assertNull(memory.getLicenseNumber());
		assertNull(memory.getReadWriteBlock());
		assertNull(memory.getEmail());
	}

	@Test
	public void blockWithoutValidReleasePeriodReadsBackWithoutOne() {
		byte[] readOnly = new MemoryBlock.ReadOnlyBlock((byte) 1, 100L, 200L, null, null, new LicenseNumber("L-1"))
				.toBlob();
		MemoryBlock.ReadOnlyBlock block = MemoryBlock.ReadOnlyBlock.createFromBlob(readOnly);
		// Null period bounds are written so that they read back as null, not as some number.
		assertNull(block.getValidReleaseStart());
		assertNull(block.getValidReleaseEnd());
		assertEquals(new LicenseNumber("L-1"), block.getLicenseNumber());
	}

	@Test
	public void unterminatedStringGivesNull() {
		byte[] readWrite = new byte[READ_WRITE_BLOB.length];
		// With every byte 0xFF the string fields have no terminator, so parsing gives null.
		Arrays.fill(readWrite, (byte) 0xFF);
		assertNull(MemoryBlock.ReadWriteBlock.createFromBlob(readWrite));
		// Through MemoryBlock the same blob also gives a null read-write block, regardless of the
		// empty read-only blob beside it.
		assertNull(new MemoryBlock(new byte[0], readWrite).getReadWriteBlock());
	}
}
