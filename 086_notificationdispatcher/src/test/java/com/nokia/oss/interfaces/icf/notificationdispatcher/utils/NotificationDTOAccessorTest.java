package com.nokia.oss.interfaces.icf.notificationdispatcher.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.nokia.oss.interfaces.icf.notificationdispatcher.dtos.NotificationDTO;

import org.junit.jupiter.api.Test;

class NotificationDTOAccessorTest {

	@Test
	void overloadSequenceIdTravelsInTheMapMessage() {
		NotificationDTO dto = new NotificationDTO();
		assertNull(NotificationDTOAccessor.getOverloadSequenceId(dto));
		NotificationDTOAccessor.setOverloadSequenceId(dto, 7L);
		assertEquals(Long.valueOf(7L), NotificationDTOAccessor.getOverloadSequenceId(dto));
		assertEquals(7L, dto.getMapMessage().getObject("OVERLOAD_SEQUENCE_ID"));
	}

	@Test
	void internalEntryReturnsPreviousValue() {
		NotificationDTO dto = new NotificationDTO();
		assertNull(NotificationDTOAccessor.setInternalDataMapEntry(dto, "k", "a"));
		assertEquals("a", NotificationDTOAccessor.setInternalDataMapEntry(dto, "k", "b"));
		assertEquals("b", NotificationDTOAccessor.getInternalDataMapEntry(dto, "k"));
	}
}
