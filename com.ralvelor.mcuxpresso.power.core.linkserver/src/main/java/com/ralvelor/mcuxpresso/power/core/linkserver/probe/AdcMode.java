package com.ralvelor.mcuxpresso.power.core.linkserver.probe;

/**
 * ADC assignment
 * 
 */
public enum AdcMode {
    IN1, // SSP ADC1
    IN2, // SSP ADC2
    /**
     * Uses both SSP ADC inputs together.
     */
    IN1_AND_IN2
}
