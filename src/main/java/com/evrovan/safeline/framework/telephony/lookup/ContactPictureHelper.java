/*
 * Holds a NumberStore, a HashHelper used as a Hasher, and a picture directory named employee_pic
 * under the ServiceLocator files path; it defines nothing beyond its constructor.
 */
package com.evrovan.safeline.framework.telephony.lookup;

import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.base.util.codec.Hasher;
import com.evrovan.safeline.base.util.file.PathUtil;
import com.evrovan.safeline.framework.net.HashHelper;

public class ContactPictureHelper {

	/**
	 * Resolved when the class loads, so ServiceLocator must already be set up.
	 */
	private static final String PIC_PATH = PathUtil.join(ServiceLocator
			.getInstance().getFilesPath(), "employee_pic");
	private NumberStore store;
	private Hasher numberHelper = new HashHelper();

	public ContactPictureHelper(NumberStore store) {
		this.store = store;
	}
}
