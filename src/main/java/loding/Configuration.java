/*
 * Keeps string settings in the record store named "Configuration", so they survive restarts. Set
 * encodes a key and its value as two writeUTF strings in one record, and both Set and Get locate a
 * key's record through find, a linear scan that decodes only each record's leading key. Each call
 * opens the store (creating it when absent) and closes it in a finally, so no handle is held
 * between calls.
 */
package loding;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Keys and values kept in a record store, so they last across starts. Each record holds one key
 * and its value.
 */
public class Configuration {
	private static final String STORE_NAME = "Configuration";

	public static void Set(String key, String value) throws RecordStoreException, IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeUTF(key);
		out.writeUTF(value);
		byte[] record = bytes.toByteArray();
		// The record is encoded before the store is opened, so an encoding failure leaves the
		// store untouched.
		RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
		try {
			int id = find(store, key);
			// Replacing the found record in place keeps one record per key as long as records are
			// written only here.
			if (id == -1) {
				store.addRecord(record, 0, record.length);
			} else {
				store.setRecord(id, record, 0, record.length);
			}
		} finally {
			store.closeRecordStore();
		}
	}

	/**
	 * The value stored under key, or "" when it was never set.
	 */
	public static String Get(String key) throws RecordStoreException, IOException {
		RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
		try {
			int id = find(store, key);
			if (id == -1) {
				// An absent key and a stored empty value both read as "".
				return "";
			}
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(id)));
			// The key comes first in the record and is skipped to reach the value.
			in.readUTF();
			return in.readUTF();
		} finally {
			store.closeRecordStore();
		}
	}

	private static int find(RecordStore store, String key) throws RecordStoreException, IOException {
		// With no filter or comparator every record is visited in an unspecified order, so each
		// lookup costs one read per stored record.
		RecordEnumeration records = store.enumerateRecords(null, null, false);
		try {
			while (records.hasNextElement()) {
				int id = records.nextRecordId();
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(id)));
				if (in.readUTF().equals(key)) {
					return id;
				}
			}
			return -1;
		} finally {
			// The enumeration is released even when reading a record throws.
			records.destroy();
		}
	}
}
