-- Runs when the game starts. The oas table holds what a script can do.
oas.consoleLog("main.lua loaded")

oas.streamlabs.registerCallback(function(event)
    oas.consoleLog("Streamlabs event: " .. tostring(event.type))
end)
